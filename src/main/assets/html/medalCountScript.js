// Injected after the story's medal count tables; the tables work as plain links.
