// Injected after the story's hub peek embeds; the embeds work as plain links.
